/*
 * Handles taps on the logo by opening a dialog that shows a newly built InfoView, both created
 * with the logo's context, so every tap builds a fresh panel.
 */
package app.map.control;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.naver.maps.map.widget.LogoView;

public class LogoClickListener implements View.OnClickListener {

    public final LogoView logoView;

    public LogoClickListener(LogoView logoView) {
        this.logoView = logoView;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(logoView.getContext());
        builder.setView(new InfoView(logoView.getContext()));
        builder.create().show();
    }
}
