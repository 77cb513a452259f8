package app.map.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.map.app.LegalNoticeActivity;
import com.naver.maps.map.app.LegendActivity;
import com.naver.maps.map.app.OpenSourceLicenseActivity;

import dev.lordeza.maru.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class InfoView extends LinearLayout {

    public InfoView(Context context) {
        super(context);

        // Inflating into this view attaches the layout's children here, so the findViewById
        // lookups below only work after this call.
        inflate(getContext(), R.layout.navermap_info_view, this);
        setOrientation(VERTICAL);

        TextView version = findViewById(R.id.navermap_version);
        version.setText(
                getContext().getString(R.string.navermap_version, "3.12.0"));

        TextView copyright = findViewById(R.id.navermap_copyright);
        // The year is read from the device clock each time the view is built, so the notice
        // follows the current calendar year.
        copyright.setText(getContext().getString(R.string.navermap_copyright,
                Calendar.getInstance().get(Calendar.YEAR)));

        RecyclerView recyclerView = findViewById(R.id.navermap_recycler_view);
        recyclerView.setAdapter(new InfoMenuAdapter(getContext()));
    }

    public static class InfoMenuAdapter extends RecyclerView.Adapter<InfoMenuAdapter.MenuViewHolder> {

        /**
         * Row i opens the activity at index i, so this order must match the order of the title
         * array. A title array with more than three entries would make clicks on the extra rows
         * throw IndexOutOfBoundsException.
         */
        public static final List<Class<? extends Activity>> MENU_ACTIVITIES = Arrays.asList(
                LegendActivity.class,
                LegalNoticeActivity.class,
                OpenSourceLicenseActivity.class
        );

        public final Context context;
        public final String[] titles;
        public final LayoutInflater inflater;

        public InfoMenuAdapter(Context context) {
            this.context = context;
            this.titles = context.getResources().getStringArray(R.array.navermap_info_menu);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuViewHolder(inflater.inflate(R.layout.navermap_info_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            // Holders are reused for other rows, so the position is stored on every bind and the
            // click handler uses the latest one.
            holder.position = position;
            holder.titleView.setText(titles[position]);
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final TextView titleView;

            public int position;

            public MenuViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.navermap_menu_title);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MENU_ACTIVITIES.get(position));
                context.startActivity(intent);
            }
        }
    }

}
