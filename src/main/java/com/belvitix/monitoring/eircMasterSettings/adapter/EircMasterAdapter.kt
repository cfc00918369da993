/*
 * Shows one editable row per meter in a RecyclerView and keeps the edited numbers in a separate
 * list of post models. That list is filled once from eircList when the first view holder is
 * created. Each bind sets a text watcher that writes the field's text into the entry at the
 * holder's position and passes the whole list to the listener. The watcher is stored in the
 * EditText's tag so that a reused holder drops its old watcher first; otherwise watchers would
 * pile up and setText would report a change.
 */
package com.belvitix.monitoring.eircMasterSettings.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.monitoring.databinding.EircIdItemBinding
import com.belvitix.monitoring.eircMasterSettings.models.EircMetersModel
import com.belvitix.monitoring.eircMasterSettings.models.EircModelToPost

class EircMasterAdapter(val eircList: List<EircMetersModel>, private val listener: EircMasterAdapterViewHolder.Listener) : RecyclerView.Adapter<EircMasterAdapter.EircMasterAdapterViewHolder>() {

    /**
     * Copies of each meter's fields that the watchers edit; the adapter never changes eircList
     * itself.
     */
    private var eircArrayToPost = ArrayList<EircModelToPost>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EircMasterAdapterViewHolder {
        val view = EircIdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Filled only while empty, so later holders do not append duplicates; index i here matches
        // row i of eircList.
        if (eircArrayToPost.isEmpty()) for (model in eircList) {
            eircArrayToPost.add(
                EircModelToPost(
                    sn = model.sn,
                    meterName = model.meterName,
                    meterId = model.meterId,
                    eircNum = model.eircNum,
                    approveDt = model.approveDt
                )
            )
        }

        return EircMasterAdapterViewHolder(view)
    }

    class EircMasterAdapterViewHolder(view: EircIdItemBinding) : RecyclerView.ViewHolder(view.root) {

        interface Listener {
            fun getSelectedOrderList(list: ArrayList<EircModelToPost>)
        }

        val eircIdTv: EditText = view.eircIdTv
        val titleOfSensor: TextView = view.titleOfSensor
    }

    override fun onBindViewHolder(holder: EircMasterAdapterViewHolder, position: Int) {

        (holder.eircIdTv.tag as? TextWatcher)?.let { holder.eircIdTv.removeTextChangedListener(it) }
        // Runs before the new watcher is attached, so filling the field is not reported to the
        // listener.
        holder.eircIdTv.setText(eircList[position].eircNum)
        holder.titleOfSensor.text = setTextForTitle(position)
        val watcher = object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            // Store the edited number and report the whole list
            override fun afterTextChanged(editable: Editable) {
                // bindingAdapterPosition is read when the text changes rather than captured at
                // bind time, so it follows the holder's current row.
                eircArrayToPost[holder.bindingAdapterPosition].eircNum = editable.toString()
                // Passes the live list, not a copy, so the listener's reference also reflects
                // later edits.
                listener.getSelectedOrderList(eircArrayToPost)
            }
        }
        holder.eircIdTv.addTextChangedListener(watcher)
        holder.eircIdTv.tag = watcher
    }

    private fun setTextForTitle(position: Int): String {

        // Chooses parts by which of meterName and sn are empty strings; for example, meterName ""
        // and sn "123" gives typeName, then 123, then the label and vals, while both non-empty
        // includes both.
        val text = if (eircList[position].meterName != "" && eircList[position].sn == "") {
            "${eircList[position].typeName}, ${eircList[position].meterName}, Показания: ${eircList[position].vals}"
        }else if (eircList[position].meterName == "" && eircList[position].sn != ""){
            "${eircList[position].typeName}, ${eircList[position].sn}, Показания: ${eircList[position].vals}"
        } else if(eircList[position].meterName == "" && eircList[position].sn == ""){
            "${eircList[position].typeName}, Показания: ${eircList[position].vals}"
        } else{
            "${eircList[position].typeName}, ${eircList[position].meterName}, ${eircList[position].sn}, Показания: ${eircList[position].vals}"
        }

        return text
    }

    override fun getItemCount(): Int = eircList.size
}
