/*
 * Backs an expandable list with one group per header string and that header's documents as its
 * children, which are found by looking the header up in listDataChild. Groups show the header
 * text, and children show the document name, with an empty string for a missing name. Rows are
 * reused through convertView, and ids are plain positions.
 */
package com.fenleza.cariee.documents.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.fenleza.cariee.R
import com.fenleza.cariee.documents.model.DocumentChildList

/**
 * One group per document category (document_header_layout), its documents as children by name
 * (document_list_layout); listDataChild is keyed by the same header strings.
 */
class DocumentExpandListAdapter(
    var context: Context,
    var listDataHeader: List<String>,
    var listDataChild: HashMap<String, ArrayList<DocumentChildList>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = listDataHeader.size

    /**
     * A header with no entry in the map gets 0 children rather than an error.
     */
    override fun getChildrenCount(groupPosition: Int): Int = listDataChild[listDataHeader[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = listDataHeader[groupPosition]

    /**
     * The !! throws for a header missing from the map. getChildrenCount gives such a group no
     * children to ask for.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        listDataChild[listDataHeader[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids repeat from one group to the next, which goes with hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused and only its text is replaced.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.document_header_layout, parent, false)
        view.findViewById<TextView>(R.id.tv_document_headerList).text = listDataHeader[groupPosition]
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.document_list_layout, parent, false)
        val child = getChild(groupPosition, childPosition) as DocumentChildList
        view.findViewById<TextView>(R.id.tv_document_childList).text = child.dcl.documentName ?: ""
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
