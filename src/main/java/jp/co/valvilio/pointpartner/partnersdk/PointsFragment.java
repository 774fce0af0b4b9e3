package jp.co.valvilio.pointpartner.partnersdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The member's point balance, asked of the point card service; a member who is not logged in is sent
 * back through the start-up screens.
 */
public class PointsFragment extends Fragment {

    public interface PointsFragmentListener {
        void showInitFragments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_fragment_points, container, false);
        try {
            RPCManager.INSTANCE.getPointInformation(new RPCPointRequest.OnPointListener() {
            });
        } catch (RPCNotLoggedInException e) {
            ((PointsFragmentListener) requireActivity()).showInitFragments();
        }
        return view;
    }
}
