/*
 * Process-wide mutable lists of document paths grouped by type; reading any list before assigning
 * it throws UninitializedPropertyAccessException.
 */
package app.docs

import com.dorvitra.hidemedia.main.db.docentity.DocPath

object DocLists {

    lateinit var pdfPaths: MutableList<DocPath>
    lateinit var pptPaths: MutableList<DocPath>
    lateinit var wordPaths: MutableList<DocPath>
    lateinit var excelPaths: MutableList<DocPath>
    lateinit var otherPaths: MutableList<DocPath>
    lateinit var allPaths: MutableList<DocPath>
}
