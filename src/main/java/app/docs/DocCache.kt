package app.docs

import com.dorvitra.hidemedia.main.db.docentity.DocPath

object DocCache {

    /**
     * Each of the seven groups throws if read before it is assigned.
     */
    lateinit var pathGroup1: List<DocPath>
    lateinit var pathGroup2: List<DocPath>
    lateinit var pathGroup3: List<DocPath>
    lateinit var pathGroup4: List<DocPath>
    lateinit var pathGroup5: List<DocPath>
    lateinit var pathGroup6: List<DocPath>
    lateinit var pathGroup7: List<DocPath>
}
