/*
 * Applies each integer from a ValueAnimator as the height of the holder's content layout.
 */
package app.notice.animation

import android.animation.ValueAnimator

class HeightAnimatorListener(private val host: NoticeViewHolder) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue

        host.binding.contentLayout.apply {
            val height = animatedValue as Int
            val layoutParams = layoutParams
            layoutParams.height = height
            // Assigning the params back makes the view request a new layout, so the height change
            // is shown.
            this.layoutParams = layoutParams
        }
    }

}
