/*
 * Mutable holder for two nullable string lists, both null until assigned.
 */
package app.fenvodor.android.network.models

class FilterModel {
     var filterCategoryPostHashList: ArrayList<String>?= null
     var filterTagPostHashList: ArrayList<String>?= null
}
