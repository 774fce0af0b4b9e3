/*
 * Binds a list of licences to RecyclerView rows and turns a row tap into an event on the default
 * EventBus. The owner supplies a tag at construction, may set a context for inflation and hands
 * over the list. Each bound row shows its licence name and, when tapped, posts a new event
 * carrying the tag and that row's licence.
 */
package jp.co.ralnotra.android.view.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.databinding.ContentOpenSourceLisenceTitleBinding;
import jp.co.ralnotra.android.event.information.OpenSourceLicenseEvent;
import jp.co.ralnotra.android.model.OpenSourceLicense;
import jp.co.ralnotra.android.util.McdClickGuard;

import org.greenrobot.eventbus.EventBus;

/**
 * The open source licence list: one row per licence, showing its name. Tapping a row posts an
 * OpenSourceLicenseEvent (tagged with the owner's tag) carrying that licence.
 */
public class OpenSourceLicenseAdapter extends RecyclerView.Adapter<OpenSourceLicenseAdapter.OpenSourceLicenseHolder> {

    /**
     * Copied into every event this adapter posts.
     */
    private final String tag;
    /**
     * Optional. While it is null, onCreateViewHolder inflates with the parent's context.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before any list is set.
     */
    private List<OpenSourceLicense> openSourceLicenseList = new ArrayList<>();

    static class OpenSourceLicenseHolder extends RecyclerView.ViewHolder {
        final ContentOpenSourceLisenceTitleBinding binding;

        OpenSourceLicenseHolder(ContentOpenSourceLisenceTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public OpenSourceLicenseAdapter(String tag) {
        this.tag = tag;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Keeps the list as given; the caller redraws. A null list counts as empty. */
    public void setOpenSourceLicenseList(List<OpenSourceLicense> openSourceLicenseList) {
        this.openSourceLicenseList = openSourceLicenseList != null ? openSourceLicenseList : new ArrayList<>();
    }

    @NonNull
    @Override
    public OpenSourceLicenseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context inflaterContext = context != null ? context : parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself.
        return new OpenSourceLicenseHolder(ContentOpenSourceLisenceTitleBinding.inflate(LayoutInflater.from(inflaterContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OpenSourceLicenseHolder holder, int position) {
        // Captured by the click lambda, so a tap posts the licence bound at this position. A
        // rebind replaces the listener with one for the new row's licence.
        final OpenSourceLicense openSourceLicense = openSourceLicenseList.get(position);
        holder.binding.informationOpenSourceLicenseTitle.setText(openSourceLicense.getLicenseName());
        holder.itemView.setOnClickListener(v -> {
            // A fresh event object is created for each tap.
            OpenSourceLicenseEvent event = new OpenSourceLicenseEvent();
            event.setTag(tag);
            event.setOpenSourceLicense(openSourceLicense);
            EventBus.getDefault().post(event);
        });
        McdClickGuard.guard(holder.itemView);
    }

    @Override
    public int getItemCount() {
        // Never throws on a missing list, because the setter turns null into an empty list.
        return openSourceLicenseList.size();
    }
}
