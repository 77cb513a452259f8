/*
 * Copies each float from a ValueAnimator onto the rotation of the holder's expand icon, in
 * degrees, as View.rotation uses.
 */
package app.notice.animation

import android.animation.ValueAnimator

class RotationAnimatorListener(private val host: NoticeViewHolder) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue
        // A non-Float animated value makes this cast throw.
        val rotation = animatedValue as Float
        host.binding.expandIcon.rotation = rotation
    }

}
