/*
 * A Runnable that calls show on the owner, queued by SLD until its first layout.
 */
package com.elvito.shotgun.sima;

final class SlideShowTask implements Runnable
{
    private SLD owner;

    SlideShowTask(SLD owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.show();
    }
}
