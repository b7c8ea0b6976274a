/*
 * Click listener that closes whichever dialog fired it, whatever button was pressed.
 */
package es.zenritec.core.presentation.extensions

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
