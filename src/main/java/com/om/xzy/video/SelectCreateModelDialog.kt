/*
 * Shows a model list in a DialogX custom dialog and pre-marks the entry whose text equals
 * selectedText. A tap marks only the tapped model, closes the dialog and hands that model to the
 * callback. The adapter gets a shallow copy of the list, so it holds the same model objects in the
 * same order as danceModels.
 */
package com.om.xzy.video

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.om.app.R
import com.om.xzy.requests.bean.DanceModel
import com.om.xzy.ui.adapter.recyclerview.DanceModelAdapter

class SelectCreateModelDialog(
    private val danceModels: List<DanceModel>,
    private val selectedText: String,
    private val activity: Activity,
    private val onModelSelected: (DanceModel) -> Unit
) : OnBindView<CustomDialog>(R.layout.dialog_select_model) {

    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.apply {
            findViewById<View>(R.id.ivClose).setOnClickListener {
                dialog?.dismiss()
            }
            val adapter = DanceModelAdapter()
            // Every model with matching text is marked, so duplicates all show as selected, and
            // none is marked if nothing matches.
            danceModels.forEachIndexed { _, model ->
                model.isSelect = model.text == selectedText
            }
            adapter.setNewInstance(danceModels.toMutableList())

            val rvModel = findViewById<RecyclerView>(R.id.rvModel)
            rvModel.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rvModel.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                danceModels.forEach { it.isSelect = false }
                // Position indexes danceModels directly, which works because the adapter list
                // keeps the same order.
                danceModels[position].isSelect = true
                dialog?.dismiss()

                // The callback runs after dismiss, with the chosen model already flagged as
                // selected.
                onModelSelected(danceModels[position])
            }
        }
    }
}
