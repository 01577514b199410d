package doc;

import com.dorvitra.hidemedia.doc.FileHIderDocExtensionFragment;

/** The fragment component's injector of the hidden-documents pages. */
public interface FragmentInjector {
    void attachDocFragment(FileHIderDocExtensionFragment fragment);
}
