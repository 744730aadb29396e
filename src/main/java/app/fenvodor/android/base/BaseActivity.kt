/*
 * Gives every screen built on it shared helpers for logging through AMSUtils, short toasts, short
 * snackbars and a simple alert with one OK button.
 */
package app.fenvodor.android.base

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.fenvodor.android.R
import app.fenvodor.android.base.utils.AMSUtils
import com.google.android.material.snackbar.Snackbar

abstract class BaseActivity : AppCompatActivity() {
    fun showLogs(tag: String, message:String){
        AMSUtils.showLogs(tag,message)
    }
    fun showToast(text:String){
       Toast.makeText(this,text,Toast.LENGTH_SHORT).show()
    }
    fun showBasicAlert(message: String) {
        // An empty message shows no dialog at all.
        if (message.isNotEmpty()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.app_name)
             builder.setMessage(message)
            // The button has no action of its own, so pressing it only dismisses the dialog.
            builder.setPositiveButton(
                "OK",
            ) { _: DialogInterface?, _: Int -> }
            val alert = builder.create()
            alert.show()
        }
    }
    fun showSnackbar(view: View, msg: String) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show()
    }
}
