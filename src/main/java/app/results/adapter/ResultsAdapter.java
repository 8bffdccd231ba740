/*
 * Shows a game's results as rows in a RecyclerView, each row holding a result time and a number
 * from the layout_game_result layout. onCreateViewHolder inflates the row, onBindViewHolder copies
 * both fields from the result at that position, and getItemCount reports the size of the same
 * list. There is no click handling.
 */
package app.results.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bs.rdiresults.network.response.Result;
import com.bs.rdiresults.utils.CustomTextView;
import com.ski.results.R;

import java.util.ArrayList;

public final class ResultsAdapter extends RecyclerView.Adapter {
   /**
    * Kept by reference from the constructor, so the row count and the bound text both follow this
    * list.
    */
   public ArrayList<Result> results;
   public Context context;

   public ResultsAdapter(ArrayList<Result> results, Context context) {
      super();
      this.results = results;
      this.context = context;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(this.context).inflate(R.layout.layout_game_result, parent, false);
      return new ResultsAdapter.ResultViewHolder(v);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast only succeeds for holders made by onCreateViewHolder.
      RecyclerView.ViewHolder viewHolder = (ResultsAdapter.ResultViewHolder) holder;
      ((CustomTextView) viewHolder.itemView.findViewById(R.id.date)).setText(this.results.get(position).getResult_time());
      ((CustomTextView) viewHolder.itemView.findViewById(R.id.number)).setText(this.results.get(position).getResult());
   }

   @Override
   public int getItemCount() {
      return this.results.size();
   }

   /**
    * Holds only the inflated row; the date and number views are found again on each bind.
    */
   public static final class ResultViewHolder extends RecyclerView.ViewHolder {
      public ResultViewHolder(View itemView) {
         super(itemView);
      }
   }
}
