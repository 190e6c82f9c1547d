/*
 * Screen with a single search field: pressing the keyboard's search action starts Presentation
 * with an empty id and the typed text as the name.
 */
package com.brameno.ps5.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.brameno.ps5.Presentation;
import com.brameno.ps5.R;

/**
 * Shown when Presentation finds nothing: a new search opens Presentation by name, as the home
 * screen's field does.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        EditText editText = findViewById(R.id.txtSearch);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; any other editor action returns false, so the
            // field keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Intent intent = new Intent(this, Presentation.class);
                // The id extra is sent as an empty string rather than left out; CatalogueTest
                // asserts exactly that.
                intent.putExtra("id", "");
                intent.putExtra("nom", editText.getText().toString());
                startActivity(intent);
                return true;
            }
            return false;
        });
    }
}
