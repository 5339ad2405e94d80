/*
 * Adapts a list of string maps to rows, each showing its one-based row number, the "name" and
 * "desc" values, and two icons chosen by the "bookmark" and "read" flags. Each accessor reads one
 * key from the map at a position. getView combines them after inflating a row layout whenever no
 * recycled view is given.
 */
package com.syrevel.cooking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter1 extends BaseAdapter {

    private Activity activity;
    /**
     * Each map must hold a non-null value for every key a getter reads (name, subname, desc, read,
     * bookmark), since the getters call toString on them.
     */
    private ArrayList<HashMap<String, String>> data;
    private  int[] colors =   new int[]{
            Color.parseColor("#33cc33"),
            Color.parseColor("#ab59f7"),
            Color.parseColor("#e6f81a"),
            Color.parseColor("#5eb6db"),
            Color.parseColor("#f44b17"),
            Color.parseColor("#1bf764"),
            Color.parseColor("#e4ba12"),
            Color.parseColor("#66ccff")
    };
    /**
     * Static, so every new adapter overwrites the inflater shared by all instances with one from
     * its own activity.
     */
    private static LayoutInflater inflater=null;
    public LazyAdapter1(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns position+1 rather than a data item; getView shows it as the row number, so row 0
        // reads "1".
        return position+1;
    }

    public String getTitle(int position)
    {
        return data.get(position).get("name").toString();
    }
    public String getSubTitle(int position)
    {
        return data.get(position).get("subname").toString();
    }
    public String getDescription(int position) {
        return data.get(position).get("desc").toString();
    }
    public String getRead(int position) {
        return data.get(position).get("read").toString();
    }
    public String getBookmark(int position) {
        return data.get(position).get("bookmark").toString();
    }



    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Inflates only when no recycled row is supplied; the child views are still looked up on
        // every call.
        if(convertView==null)
            vi = inflater.inflate(R.layout.list_row_new, null);

        TextView title = (TextView)vi.findViewById(R.id.textView1);
        TextView subtitle = (TextView)vi.findViewById(R.id.textView2);
        TextView description = (TextView)vi.findViewById(R.id.textView3);
        ImageView bookmark = (ImageView)vi.findViewById(R.id.imageView1);
        ImageView read = (ImageView)vi.findViewById(R.id.imageView2);
        title.setText(getItem(position).toString());
        subtitle.setText(getTitle(position));
        description.setText(getDescription(position));
        // Any value other than the string "0" counts as set, so "1", "" or "yes" all show the
        // active bookmark icon.
        if("0".equals(getBookmark(position)))bookmark.setImageResource(R.mipmap.bookmark_inactive);
        else 					bookmark.setImageResource(R.mipmap.bookmark_active);
        // The read icon follows the same rule: only "0" shows the unread icon.
        if("0".equals(getRead(position)))read.setImageResource(R.mipmap.unread);
        else 					read.setImageResource(R.mipmap.read);


        return vi;

    }

    public String getImg(int position) {
        return "abc";
    }

}
