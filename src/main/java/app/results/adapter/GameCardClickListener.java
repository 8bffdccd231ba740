/*
 * Handles taps on one game card by posting a GameSelectEvent on the default EventBus, built from
 * the adapter's list at the position stored when the card was bound.
 */
package app.results.adapter;

import android.view.View;

import app.results.core.common.GameSelectEvent;

import org.greenrobot.eventbus.EventBus;

public final class GameCardClickListener implements View.OnClickListener {
   public final GameCardAdapter adapter;
   /**
    * Fixed at bind time; if the list shrinks afterwards, get throws IndexOutOfBoundsException.
    */
   public final int position;

   @Override
   public final void onClick(View view) {
      // Posts "<id>&<name>" of the tapped game
      EventBus.getDefault().post(new GameSelectEvent(String.valueOf(this.adapter.games.get(this.position).getId()) + "&" + this.adapter.games.get(this.position).getName()));
   }

   public GameCardClickListener(GameCardAdapter adapter, int position) {
      super();
      this.adapter = adapter;
      this.position = position;
   }
}
