package dev.lordeza.maru.view.base

import app.ui.base.BaseViewModel

// Posts a message from a view model: a string resource id, a text, or both.
fun BaseViewModel.showMessage(messageResId: Int? = null, msg: String? = null) =
    BaseViewModel.`showMessage$default`(this, messageResId, msg, 0, null)
