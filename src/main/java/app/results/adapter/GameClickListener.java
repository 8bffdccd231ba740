/*
 * Turns a tap on a game name row into a GameSelectEvent on the default EventBus, looking the game
 * up in the adapter's list by its bound position.
 */
package app.results.adapter;

import android.view.View;

import app.results.core.common.GameSelectEvent;

import org.greenrobot.eventbus.EventBus;

public final class GameClickListener implements View.OnClickListener {
   public final GamesAdapter adapter;
   public final int position;

   @Override
   public final void onClick(View view) {
      // Posts "<id>&<name>" of the tapped game
      EventBus.getDefault().post(new GameSelectEvent(String.valueOf(this.adapter.games.get(this.position).getId()) + "&" + this.adapter.games.get(this.position).getName()));
   }

   public GameClickListener(GamesAdapter adapter, int position) {
      super();
      this.adapter = adapter;
      this.position = position;
   }
}
