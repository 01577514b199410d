/*
 * Defines a closed set of document categories as singleton objects that can travel in a Parcel.
 * Each object writes a single int 1, and its creator reads that int back and returns the same
 * singleton, so identity survives a round trip. All six write identical data, so the parcel
 * content alone does not tell them apart. Parcel.writeParcelable stores the class name first, and
 * readParcelable uses it to pick the matching CREATOR.
 */
package com.dorvitra.hidemedia.doc.utils

import android.os.Parcel
import android.os.Parcelable

 /**
  * Being sealed lets a when over the six objects be exhaustive without an else branch.
  */
 sealed class DomainMediaType : Parcelable {

    object ALL : DomainMediaType() {
        /**
         * 0 means the written data holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // createFromParcel must read back exactly this one int so later fields in the same
            // parcel stay aligned.
            dest.writeInt(1)
        }

        /**
         * The creator is private and reached only through CREATOR below.
         */
        private class AllParcelCreator : Parcelable.Creator<ALL> {
            override fun createFromParcel(source: Parcel): ALL {
                source.readInt()
                return ALL
            }

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<ALL?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ALL> = AllParcelCreator()


    }

    /**
     * Same one-int layout as ALL. PdfParcelCreator consumes the int and returns this singleton.
     */
    object PDF : DomainMediaType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        private class PdfParcelCreator : Parcelable.Creator<PDF> {
            override fun createFromParcel(source: Parcel): PDF {
                source.readInt()
                return PDF
            }

            override fun newArray(size: Int): Array<PDF?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PDF> = PdfParcelCreator()

    }

    /**
     * Same one-int layout as ALL. WordParcelCreator consumes the int and returns this singleton.
     */
    object WORD : DomainMediaType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        private class WordParcelCreator : Parcelable.Creator<WORD> {
            override fun createFromParcel(source: Parcel): WORD {
                source.readInt()
                return WORD
            }

            override fun newArray(size: Int): Array<WORD?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<WORD> = WordParcelCreator()

    }

    /**
     * Same one-int layout as ALL. ExcelParcelCreator consumes the int and returns this singleton.
     */
    object EXCEL : DomainMediaType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        private class ExcelParcelCreator : Parcelable.Creator<EXCEL> {
            override fun createFromParcel(source: Parcel): EXCEL {
                source.readInt()
                return EXCEL
            }

            override fun newArray(size: Int): Array<EXCEL?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<EXCEL> = ExcelParcelCreator()

    }

    /**
     * Same one-int layout as ALL. PptParcelCreator consumes the int and returns this singleton.
     */
    object PPT : DomainMediaType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        private class PptParcelCreator : Parcelable.Creator<PPT> {
            override fun createFromParcel(source: Parcel): PPT {
                source.readInt()
                return PPT
            }

            override fun newArray(size: Int): Array<PPT?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PPT> = PptParcelCreator()

    }

    /**
     * Same one-int layout as ALL. OthersParcelCreator consumes the int and returns this singleton.
     */
    object OTHERS : DomainMediaType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        private class OthersParcelCreator : Parcelable.Creator<OTHERS> {
            override fun createFromParcel(source: Parcel): OTHERS {
                source.readInt()
                return OTHERS
            }

            override fun newArray(size: Int): Array<OTHERS?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Like the other five CREATOR fields, this must stay a static field named exactly CREATOR,
         * or unparceling OTHERS fails at runtime.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OTHERS> = OthersParcelCreator()

    }
}
