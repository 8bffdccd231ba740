/*
 * Shows a list of games as cards in a RecyclerView: each card gets the game's name, the latest
 * result's time and number, the next result time and a background image loaded from the game's
 * URL, plus a click handler that reports the selection. onCreateViewHolder inflates the card
 * layout, onBindViewHolder fills it for one position, and getItemCount sizes the list from the
 * same games list. That list is shared by reference with GameCardClickListener, which reads it
 * again when the card is tapped.
 */
package app.results.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.rdiresults.network.response.Games;
import com.bs.rdiresults.utils.CustomTextView;
import com.ski.results.R;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;

import d.d.a.h_2;

import java.util.ArrayList;
import java.util.Objects;

public final class GameCardAdapter extends RecyclerView.Adapter {
   /**
    * The caller's list is kept as given, so GameCardClickListener reads the same entries at tap
    * time.
    */
   public ArrayList<Games> games;
   public Context context;

   public GameCardAdapter(ArrayList<Games> games, Context context) {
      super();
      this.games = games;
      this.context = context;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(this.context).inflate(R.layout.layout_games, parent, false);
      return new GameCardAdapter.GameCardViewHolder(v);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RecyclerView.ViewHolder viewHolder = (GameCardAdapter.GameCardViewHolder) holder;
      ((CustomTextView) viewHolder.itemView.findViewById(R.id.game_name)).setText(this.games.get(position).getName());
      ((CustomTextView) viewHolder.itemView.findViewById(R.id.game_time)).setText(this.games.get(position).getLatest_result().getTime());
      ((CustomTextView) viewHolder.itemView.findViewById(R.id.number)).setText(this.games.get(position).getLatest_result().getResult());
      ((CustomTextView) viewHolder.itemView.findViewById(R.id.next_result)).setText("Next Result : " + this.games.get(position).getNext_result_time());
      d.d.a.p.a<d.d.a.p.e_2> baseOptions = new d.d.a.p.e_2();
      DownsampleStrategy strategy = DownsampleStrategy.CENTER_OUTSIDE;
      // Center-crop with CENTER_OUTSIDE downsampling, an animated placeholder while loading, a
      // fallback image on error, disk caching of all data, high priority and GIF animation turned
      // off, with dontTransform last in the chain.
      d.d.a.p.e_2 options = baseOptions.transform(strategy, new CenterCrop()).placeholder(R.drawable.progress_animation).error(R.drawable.no_image)
              .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).dontTransform();
      h_2 requestManager = d.d.a.b_2.with(this.context);
      String bgImageUrl = this.games.get(position).getBg_image_url();
      // The request is assembled by hand with Drawable as the resource class; the model flag is
      // set even when the game's URL is null.
      d.d.a.g_2 request = new d.d.a.g_2(requestManager.glide, requestManager, Drawable.class, requestManager.context);
      request.model = bgImageUrl;
      request.isModelSet = true;
      d.d.a.g_2 optionsRequest = request.apply(options);
      ImageView bgImage = viewHolder.itemView.findViewById(R.id.bg_image);
      // The library's main-thread check throws if binding runs off the main thread, and a missing
      // bg_image view fails here with the given message.
      Util.assertMainThread();
      Objects.requireNonNull(bgImage, "Argument must not be null");
      // Pick an extra scale transformation matching the image view's scale type
      d.d.a.p.a requestOptions;
      // Breaking out of scaled keeps a scale-specific copy of the options, while breaking out of
      // unscaled falls back to the plain options. An extra transform is added only when none is
      // set, transforms are allowed and the view has a scale type; for example a FIT_END view gets
      // FIT_CENTER downsampling with FitCenter, and FIT_XY shares the CenterInside path with
      // CENTER_INSIDE.
      scaled: {
         unscaled: {
            if (!d.d.a.p.a.isSet(optionsRequest.fields, d.d.a.p.a.TRANSFORMATION) && optionsRequest.isTransformationAllowed && bgImage.getScaleType() != null) {
               d.d.a.p.a clonedOptions;
               DownsampleStrategy scaleStrategy;
               CenterInside scaleTransformation;
               switch (bgImage.getScaleType()) {
                  case CENTER_CROP:
                     requestOptions = optionsRequest.clone().optionalTransform(strategy, new CenterCrop());
                     break scaled;
                  case CENTER_INSIDE:
                     clonedOptions = optionsRequest.clone();
                     scaleStrategy = DownsampleStrategy.CENTER_INSIDE;
                     scaleTransformation = new CenterInside();
                     break;
                  case FIT_CENTER:
                  case FIT_START:
                  case FIT_END:
                     requestOptions = optionsRequest.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                     requestOptions.isScaleOnlyOrNoTransform = true;
                     break scaled;
                  case FIT_XY:
                     clonedOptions = optionsRequest.clone();
                     scaleStrategy = DownsampleStrategy.CENTER_INSIDE;
                     scaleTransformation = new CenterInside();
                     break;
                  // Scale types not listed, such as CENTER or MATRIX, keep the options unchanged.
                  default:
                     break unscaled;
               }
               requestOptions = clonedOptions.optionalTransform(scaleStrategy, scaleTransformation);
               requestOptions.isScaleOnlyOrNoTransform = true;
               break scaled;
            }
         }
         requestOptions = optionsRequest;
      }
      // The target follows the request's transcode class: Bitmap gets a bitmap target, any
      // Drawable subtype a drawable target, and any other class throws IllegalArgumentException.
      Class resourceClass = optionsRequest.transcodeClass;
      // Build the view target for the requested resource class
      ViewTarget target;
      if (Bitmap.class.equals(resourceClass)) {
         target = new BitmapImageViewTarget(bgImage);
      } else {
         if (!Drawable.class.isAssignableFrom(resourceClass)) {
            throw new IllegalArgumentException("Unhandled class: " + resourceClass
                    + ", try .as*(Class).transcode(ResourceTranscoder)");
         }
         target = new DrawableImageViewTarget(bgImage);
      }
      // Starts the load into the card's image view with the chosen options, delivering results
      // through the main-thread executor.
      optionsRequest.into(target, null, requestOptions, Executors.mainThreadExecutor());
      ((CardView) viewHolder.itemView.findViewById(R.id.main_layout)).setOnClickListener(new GameCardClickListener(this, position));
   }

   @Override
   public int getItemCount() {
      // A null list passed to the constructor fails here with NullPointerException.
      return this.games.size();
   }

   /**
    * Holds only the inflated card; its child views are looked up with findViewById on every bind
    * instead of being cached.
    */
   public static final class GameCardViewHolder extends RecyclerView.ViewHolder {
      public GameCardViewHolder(View itemView) {
         super(itemView);
      }
   }
}
