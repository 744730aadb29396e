package app.fenvodor.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.R
import app.fenvodor.android.network.models.CustomerLanguageModel

/**
 * Shows one row per language; onItemClicked receives the model whose radio button changed checked
 * state.
 */
class LanguageAdapter(var itemList: Array<CustomerLanguageModel>, var context: Context, private var onItemClicked: (CustomerLanguageModel) -> Unit) : RecyclerView.Adapter<LanguageAdapter.CustomViewHolder>() {

    //get item count
    override fun getItemCount(): Int {
        return itemList.size
    }

    //create view holder to inflate the item xml
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.language_recycler_background, parent, false)

        return CustomViewHolder(view)
    }

    //bind the view holder
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val item = itemList[position]
        holder.languageText.text = item.name
        holder.translationText.text = item.title
        // Each bind shows the row unchecked, with no listener set yet so this reports nothing;
        // the listener is then replaced so a recycled row reports its current item.
        holder.radioButton.setOnCheckedChangeListener(null)
        holder.radioButton.isChecked = false
        holder.radioButton.setOnCheckedChangeListener { _, _ -> onItemClicked(item) }
        // A row tap only checks the button; the callback then arrives through the checked-change
        // listener. Tapping a row that is already checked reports nothing.
        holder.root.setOnClickListener { holder.radioButton.isChecked = true }

    }

    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail when the holder is created, not later
         * during binding.
         */
        val radioButton = view.findViewById<RadioButton>(R.id.btn_radio)!!
        val languageText = view.findViewById<TextView>(R.id.txt_language)!!
        val translationText = view.findViewById<TextView>(R.id.translationText)!!
        val root = view.findViewById<ConstraintLayout>(R.id.root)!!
    }
}
