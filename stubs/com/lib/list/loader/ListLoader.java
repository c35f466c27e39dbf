// Stand-in for an outside list loader that can't be had here: on its own thread it waits,
// loads a list through its callback, then puts the list into the view's adapter on the main
// thread.
package com.lib.list.loader;

import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

public class ListLoader {
    public interface Callback {
        List load();
    }

    public ListLoader(final boolean append, final int delayMillis, final List list, final ListView view,
            final BaseAdapter adapter, final Callback callback) {
        final Handler handler = new Handler(view.getContext().getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    return;
                }
                final List loaded = callback.load();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!append) {
                            list.clear();
                        }
                        list.addAll(loaded);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
