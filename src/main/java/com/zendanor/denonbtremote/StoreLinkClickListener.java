/*
 * Opens the app's store listing when clicked. It picks a store URI prefix, appends this app's
 * package name, and starts an ACTION_VIEW intent for the result. The vibration happens before the
 * intent is launched.
 */
package com.zendanor.denonbtremote;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class StoreLinkClickListener implements View.OnClickListener {
    final MainControl control;
    
    StoreLinkClickListener(MainControl control) {
        this.control = control;
    }
    
    @Override
    public void onClick(View v) {
        control.vibrateIfEnabled();
        // This is the default store URI. It is replaced with a web store prefix when
        // RemoteControlView.useOverscanMargin is set.
        String google_play = "market://details?id=";
        // manualLanguage, and languageIndex when manualLanguage is 1, choose a regional web
        // prefix. Any other value keeps the .com prefix.
        if (RemoteControlView.useOverscanMargin) {
            google_play = "https://www.amazon.com/gp/mas/dl/android?p=";
            if (control.manualLanguage == 1) {
                if (control.languageIndex == 2) {
                    google_play = "https://www.amazon.co.jp/gp/mas/dl/android?p=";
                }
            }
            else if (control.manualLanguage == 4) {
                google_play = "https://www.amazon.es/gp/mas/dl/android?p=";
            }
            else if (control.manualLanguage == 5) {
                google_play = "https://www.amazon.de/gp/mas/dl/android?p=";
            }
            else if (control.manualLanguage == 7) {
                google_play = "https://www.amazon.fr/gp/mas/dl/android?p=";
            }
            else if (control.manualLanguage == 9) {
                google_play = "https://www.amazon.it/gp/mas/dl/android?p=";
            }
        }
        String link = google_play + control.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        if (control.debugEnabled) {
            Log.i(control.logTag, "PackageName: " + control.getPackageName());
        }
        control.startActivity(intent);
    }
}
