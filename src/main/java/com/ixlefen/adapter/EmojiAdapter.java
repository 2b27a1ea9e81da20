/*
 * Binds each Emojicon in a list to a recycled grid cell that shows its text, and turns a tap on
 * the cell into two EventBus events.
 */
package com.ixlefen.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.common.adapter.SimpleListAdapter;
import com.ixlefen.EmojiEvent;
import com.ixlefen.Emojicon;
import com.ixlefen.EmojiResourceIds;
import com.ixlefen.widget.EmojiTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmojiAdapter extends SimpleListAdapter<Emojicon> {

    public EmojiAdapter(List<Emojicon> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiViewHolder holder;

        // A null convertView means there is no cell to recycle, so one is inflated and its holder
        // is kept in the tag; later binds then skip the lookup.
        if (convertView == null) {

            convertView = inflateItem(EmojiResourceIds.layout.emoji_grid_item, parent);
            holder = new EmojiViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (EmojiViewHolder) convertView.getTag();
        }

        final Emojicon emoji = getItem(position);
        holder.emojiText.setText(emoji.getText());

        // The listener is replaced on every bind because a recycled cell may have shown another
        // emoji, and the final local fixes which emoji this cell posts.
        holder.view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // input_cmd is posted before refresh_recent_cmd, and both carry the same Emojicon.
                EventBus.getDefault().post(new EmojiEvent("input_cmd", emoji));
                EventBus.getDefault().post(new EmojiEvent("refresh_recent_cmd", emoji));
            }
        });
        return convertView;

    }

    class EmojiViewHolder extends SimpleListAdapter.ViewHolder {
        EmojiTextView emojiText;

        public EmojiViewHolder(View itemView) {
            super(itemView);

            emojiText = (EmojiTextView) itemView.findViewById(EmojiResourceIds.id.emojicon_grid_item_icon);
        }

    }
}
