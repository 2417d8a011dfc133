/*
 * Counts app launches in private shared preferences and remembers when the first one happened.
 * Once the count reaches the given launches and the given days have passed, each launch shows a
 * dialog asking for a rating. The negative button leaves the stored state as it is, so the next
 * launch asks again. The positive button marks the prompt done and opens the store page for this
 * package.
 */
package mirito.biblia_sagrada.masculina;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

// Pede ao usuário que avalie o app, depois de alguns dias e de algumas aberturas.
public class RatePrompt
{
    private static final String PREFS = "rate_prompt";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_DONE = "done";
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    public static void appLaunched(final Context context, int days, int launches) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // The default of now means the first call stores its own time, so the days are counted
        // from the first launch.
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, now);
        int launchCount = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        prefs.edit().putInt(KEY_LAUNCHES, launchCount).putLong(KEY_FIRST_LAUNCH, firstLaunch).apply();

        // Worked example with days 1 and launches 3: the third launch, 86,400,000 ms or more after
        // the first, shows the dialog. The int days is widened to long by MILLIS_PER_DAY, so large
        // day counts do not overflow.
        if (prefs.getBoolean(KEY_DONE, false) || launchCount < launches || now - firstLaunch < days * MILLIS_PER_DAY) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.DialogoAvaliar)
                .setNegativeButton(R.string.DialogoNao, null)
                .setPositiveButton(R.string.DialogoSim, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Done is saved before the store is opened, so a device without a store
                        // app still stops asking.
                        prefs.edit().putBoolean(KEY_DONE, true).apply();
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException ex) {
                        }
                    }
                })
                .create()
                .show();
    }
}
