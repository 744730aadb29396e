/*
 * Shows the activity_chat_sdk layout on top of BaseActivity's setup and adds no behaviour of its
 * own.
 */
package app.fenvodor.android.ui.activities

import android.os.Bundle

import app.fenvodor.android.R
import app.fenvodor.android.base.BaseActivity

class ChatSdkActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_sdk)



    }
}
