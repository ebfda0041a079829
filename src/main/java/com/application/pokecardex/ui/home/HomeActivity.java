package com.application.pokecardex.ui.home;

import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.viewbinding.ViewBinding;

import com.application.pokecardex.base.ViewBindingActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base activity with an overlay view. While that view is visible, Back hides it
 * instead of leaving the screen.
 */
public abstract class HomeActivity<T extends ViewBinding> extends ViewBindingActivity<T> {

    // region Variables

    public View overlayView;

    public AlphaAnimation fadeInAnimation;
    public AlphaAnimation fadeOutAnimation;

    // endregion

    public final CompositeDisposable requestDisposables = new CompositeDisposable();

    /**
     * Runs a 200 ms alpha animation from 1 to 0 while setting GONE. If overlayView is null, only
     * the animation object is created.
     */
    public void fadeOut() {
        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(200);
        if (overlayView != null) {
            overlayView.setAnimation(fadeOutAnimation);
            overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of fadeOut, using a 200 ms alpha animation from 0 to 1 and setting VISIBLE.
     */
    public void fadeIn() {
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(200);
        if (overlayView != null) {
            overlayView.setAnimation(fadeInAnimation);
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible overlayView. Only when it is null or not visible does the
        // activity's normal back handling run.
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            fadeOut();
            requestDisposables.clear();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The superclass runs before requestDisposables.clear() here.
        super.onDestroy();
        requestDisposables.clear();
    }
}
