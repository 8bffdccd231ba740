/*
 * Lists games by name in a RecyclerView using the layout_game_name row. onCreateViewHolder
 * inflates the row, onBindViewHolder sets the name and attaches a GameClickListener holding this
 * adapter and the row's position, and getItemCount returns the size of the same list. The listener
 * reads the shared games list at tap time, so the list's contents then decide which game is
 * reported.
 */
package app.results.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bs.rdiresults.network.response.Games;
import com.bs.rdiresults.utils.CustomTextView;
import com.ski.results.R;

import java.util.ArrayList;

public final class GamesAdapter extends RecyclerView.Adapter {
   public ArrayList<Games> games;
   public Context context;

   public GamesAdapter(ArrayList<Games> games, Context context) {
      super();
      this.games = games;
      this.context = context;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(this.context).inflate(R.layout.layout_game_name, parent, false);
      return new GamesAdapter.GameViewHolder(v);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast only succeeds for holders made by onCreateViewHolder.
      RecyclerView.ViewHolder viewHolder = (GamesAdapter.GameViewHolder) holder;
      ((CustomTextView) viewHolder.itemView.findViewById(R.id.game_name)).setText(this.games.get(position).getName());
      ((LinearLayout) viewHolder.itemView.findViewById(R.id.main_layout)).setOnClickListener(new GameClickListener(this, position));
   }

   @Override
   public int getItemCount() {
      return this.games.size();
   }

   /**
    * Holds only the inflated row; the name view is found again on each bind.
    */
   public static final class GameViewHolder extends RecyclerView.ViewHolder {
      public GameViewHolder(View itemView) {
         super(itemView);
      }
   }
}
