/*
 * Shows at most three thumbnails from a string array of image addresses, marks the third when more
 * exist, and opens ChoosePhotoActivity with the full set on a tap. getItemCount caps the number of
 * cells. onBindViewHolder loads each image with ImgUtil and attaches the click. MyHolder only
 * looks up the two views.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.ui.acitivity.publicpage.ChoosePhotoActivity;
import com.elnofen.asset.util.ImgUtil;

import java.util.ArrayList;

public class ErrorPicAdapter extends RecyclerView.Adapter<ErrorPicAdapter.MyHolder> {

    Context context;
    String[] list;

    public ErrorPicAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_error, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // With 5 addresses, getItemCount returns 3 and only the cell at position 2 shows tv_more.
        // With 3 or fewer, every cell hides it.
        if (list.length > 3 && position == 2) {
            holder.tv.setVisibility(View.VISIBLE);
        } else {
            holder.tv.setVisibility(View.GONE);
        }

        ImgUtil.LoadImgCenter(context, list[position], holder.iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is built from every address in the array, not only the three shown.
                // Each address fills both constructor arguments of images.
                ArrayList<images> images = new ArrayList<>();
                for (String i : list) {
                    images.add(new images(i, i));
                }
                Intent intent = new Intent(context, ChoosePhotoActivity.class);
                intent.putParcelableArrayListExtra("photos", images);
                intent.putExtra("edit", 1);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows, so onBindViewHolder never indexes into it.
        if (list == null) {
            return 0;
        } else {
            if (list.length > 3) {
                return 3;
            } else {
                return list.length;
            }
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv = (TextView) itemView.findViewById(R.id.tv_more);
        }
    }
}
