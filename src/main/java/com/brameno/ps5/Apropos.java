/*
 * Shows the about screen: it inflates the layout through view binding, makes the toolbar the
 * support action bar with a black title and navigation icon, writes the installed version name and
 * two resource texts into their views, and opens a dialog when the clause view is tapped. Any
 * options item, the up button included, starts MainActivity.
 */
package com.brameno.ps5;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.brameno.ps5.databinding.ActivityAproposBinding;

public class Apropos extends AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The platform action bar and the support one are checked separately, and each is touched
        // only when present.
        if (getActionBar() != null)
            getActionBar().setDisplayHomeAsUpEnabled(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        ActivityAproposBinding binding = ActivityAproposBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        int color = ContextCompat.getColor(this, R.color.black);
        try {
            // getNavigationIcon can return null when no icon is set; the exception is swallowed
            // and the icon keeps its tint. mutate gives this toolbar its own drawable state, so
            // the filter does not reach other users of that drawable.
            binding.toolbar.getNavigationIcon().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            binding.toolbar.getNavigationIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } catch (Exception ignored) {}

        String versionName;
        try {
            // If the package lookup fails, the stack trace is printed and the version view keeps
            // its layout text.
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            TextView version_app = findViewById(R.id.version);
            version_app.setText("Version : " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView openText = findViewById(R.id.open);
        openText.setText(R.string.open_source);

        TextView descText = findViewById(R.id.desc2);
        descText.setText(R.string.univ_years);

        TextView clauseText = findViewById(R.id.clause);
        clauseText.setOnClickListener(view -> {
            if (view.getId() == R.id.clause){
                alertDialog();
            }
        });
    }

    private void alertDialog() {
        // The empty neutral listener is enough because AlertDialog dismisses itself when a button
        // is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogStyle);

        // Add the message, title and button
        builder.setMessage(R.string.clause_msg)
                .setTitle(getString(R.string.clause_title))
                .setNeutralButton("OK", (di, i) -> {});

        // Create the AlertDialog object and show it
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        return true;
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything keeps the options menu enabled but empty.
        return true;
    }
}
