package com.elvito.shotgun.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.shotgunsimulator.R;

/**
 * Hides one smoke puff, then lowers shellCount by one.
 */
final class ViewRemoverTask implements Runnable {

    private KEL owner;
    private final ImageView imageView;

    ViewRemoverTask(KEL owner, ImageView view) {
        this.owner = owner;
        this.imageView = view;
    }

    @Override
    public final void run() {
        imageView.setVisibility(View.INVISIBLE);
        // The spent puff's wrapper leaves animFin, unless a fourth puff has removed it already.
        ((ViewGroup) owner.findViewById(R.id.animFin)).removeView((View) imageView.getParent());
        owner.shellCount--;
    }
}
