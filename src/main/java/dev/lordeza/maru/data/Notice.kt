package dev.lordeza.maru.data

import androidx.annotation.Keep
import app.ui.core.util.DateFormats
import f.h.d.n_2

@Keep
data class Notice(
    val subject: String = "",
    val content: String = "",
    val createdAt: n_2? = null
) {

    /**
     * A null createdAt, or a null conversion result, yields a fixed fallback message.
     */
    val date: String
        get() = createdAt?.g().run {
            if (this == null) {
                "시간 정보가 없습니다."
            } else {
                DateFormats.dateFormat.format(this)
            }
        }

}
