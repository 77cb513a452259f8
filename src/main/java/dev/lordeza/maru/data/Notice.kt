/*
 * A notice record whose fields all have defaults. date formats createdAt with
 * DateFormats.dateFormat, or gives a fixed Korean message when createdAt is null.
 */
package dev.lordeza.maru.data

import androidx.annotation.Keep
import app.ui.core.util.DateFormats
import com.google.firebase.Timestamp

@Keep
data class Notice(
    val subject: String = "",
    val content: String = "",
    val createdAt: Timestamp? = null
) {

    val date: String
        get() = createdAt?.toDate().run {
            if (this == null) {
                "시간 정보가 없습니다."
            } else {
                DateFormats.dateFormat.format(this)
            }
        }

}
