package app.about;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import app.library.CompositeHandler;
import app.ui.ActionItem;
import app.ui.LoaderOpenSourceFactory;

import content.ResultData;

import de.midario.derivative_calculator.R;

import h9.a_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.LinkInfo;

/**
 * Stand-in for the licences library's activity (called members only). It shows the loader row,
 * then a card per library that the define_ strings name, sorted by name, in a plain scrolling list
 * that stands in for RecyclerView and FastAdapter. Extras: "data" (ResultData) and
 * ABOUT_LIBRARIES_TITLE, the title.
 */
public class LicensesActivity extends Activity {
    /** FastAdapter's id distributor. */
    private final CompositeHandler ids = new CompositeHandler(19);
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licenses);
        setActionBar((Toolbar) findViewById(R.id.licenses_toolbar));
        String title = getIntent().getStringExtra("ABOUT_LIBRARIES_TITLE");
        if (title != null) {
            setTitle(title);
        }
        final ResultData config = (ResultData) getIntent().getSerializableExtra("data");
        list = findViewById(R.id.licenses_list);
        show(Collections.singletonList(new LoaderOpenSourceFactory()));
        new Handler(Looper.getMainLooper()).post(() -> show(load(config)));
    }

    private List<a_2> load(ResultData config) {
        List<String> names = new ArrayList<>(Arrays.asList(config.fields));
        if (names.isEmpty()) {
            for (Field field : R.string.class.getFields()) {
                names.add(field.getName());
            }
        }
        List<a_2> items = new ArrayList<>();
        for (String name : names) {
            if (name.startsWith("define_") && !name.startsWith("define_license_")) {
                String[] facts = string(name).split(";", -1);
                items.add(new ActionItem(new LinkInfo(facts, string("define_license_" + facts[4]).split(";", 3)), config));
            }
        }
        items.sort((x, y) -> ((ActionItem) x).info.name.compareToIgnoreCase(((ActionItem) y).info.name));
        return items;
    }

    private String string(String name) {
        return getString(getResources().getIdentifier(name, "string", getPackageName()));
    }

    private void show(List<? extends a_2> items) {
        list.removeAllViews();
        for (Object item : ids.assignLocalIds(new ArrayList<>(items))) {
            a_2 row = (a_2) item;
            // Every row is inflated and bound at once, with none of the view recycling a
            // RecyclerView does, so a long list builds all its views up front.
            View view = getLayoutInflater().inflate(row.getLayout(), list, false);
            RecyclerView.ViewHolder holder = row.createViewHolder(view);
            row.bindView(holder);
            list.addView(view);
        }
    }
}
