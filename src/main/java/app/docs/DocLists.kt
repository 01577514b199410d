package app.docs

import com.dorvitra.hidemedia.main.db.docentity.DocPath

object DocLists {

    /**
     * Reading any group before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var pathGroup1: List<DocPath>
    lateinit var pathGroup2: List<DocPath>
    lateinit var pathGroup3: List<DocPath>
    lateinit var pathGroup4: List<DocPath>
    lateinit var pathGroup5: List<DocPath>
    lateinit var pathGroup6: List<DocPath>
}
