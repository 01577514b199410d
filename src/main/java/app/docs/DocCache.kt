/*
 * Holds process-wide mutable lists of document paths, one per document type plus a selection; each
 * must be assigned before first read.
 */
package app.docs

import com.dorvitra.hidemedia.main.db.docentity.DocPath

object DocCache {

    lateinit var selected: MutableList<DocPath>
    lateinit var allPaths: MutableList<DocPath>
    lateinit var pdfPaths: MutableList<DocPath>
    lateinit var pptPaths: MutableList<DocPath>
    lateinit var wordPaths: MutableList<DocPath>
    lateinit var excelPaths: MutableList<DocPath>
    lateinit var otherPaths: MutableList<DocPath>
}
