package com.syrevel.cooking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;

@SuppressLint("NewApi")
public class MainActivity extends AppCompatActivity {
  private ListView list;
  private EfficientAdapter adapter;
  private String[] textFile;
  String sub_title,file_name;
  /**
   * If the asset cannot be opened, these 1000-entry arrays of nulls remain, and the list shows
   * 1000 blank rows.
   */
  private String[] category = new String[1000];
  private String[] mTitle = new String[1000];
  private String[] story = new String[1000];
  private Context context;
  /**
   * Never reset, so setTextDisplay parses from the start only on its first call per instance.
   */
  int k = 0;
  
  
  private void setTextDisplay()
  {
    try
    {
      InputStream is = getAssets().open(file_name);

      // available() is taken as the full size of the asset.
      int size = is.available();
      Log.i("Size", size+"***");
      byte[] buffer = new byte[size];
      // A single read is expected to fill the whole buffer.
      is.read(buffer);
      is.close();

      // Decodes with the platform default charset, which is UTF-8 on Android.
      String text = new String(buffer);
      textFile = text.split("@xyz@");
      int count =  textFile.length/3;
      mTitle = new String[count];
      category = new String[count];
      story = new String[count];
      // Runs until indexing past the arrays throws and ends the parse
      while (true)
      {
        if((k%3) == 0)
        {
          mTitle[k/3] = textFile[k];
        }
        else if ((k%3) == 1)
          category[k/3] = textFile[k];
        else if ((k%3) == 2)
        	story[k/3] = textFile[k];

        k++;
      }
    }

    catch (Exception e)
    {
      System.out.println("excepton occur" + e);
    }
  }
  
  @Override
  @SuppressLint("NewApi")
  
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
     // Extras must be present. GridActivity always supplies "file_name" and "sub_title".
     file_name = getIntent().getExtras().getString("file_name");
     sub_title = getIntent().getExtras().getString("sub_title");
    getSupportActionBar().setTitle(sub_title);
    
	
   // Must run before the adapter is built, since getCount reads mTitle.length.
   setTextDisplay();
    list = (ListView) findViewById(R.id.msg_list);
    adapter = new EfficientAdapter(this);
    list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View view,
					int position, long id) {

					Intent intent = new Intent(MainActivity.this, StoryActivity.class);
					// The list row position indexes the parsed arrays directly, so row i opens
					// triple i.
					intent.putExtra("story",story[position]);
					intent.putExtra("title",mTitle[position]);
					startActivity(intent);
				
			}
		});
  }

  public class EfficientAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    public EfficientAdapter(Context context) {
      // Cache the LayoutInflate to avoid asking for a new one each time.
      mInflater = LayoutInflater.from(context);
    }

    /**
     * The number of items in the list is determined by the number of titles
     * in our array.
     * 
     * @see android.widget.ListAdapter#getCount()
     */
    public int getCount() {
      // Row count follows the parsed triples, not the original 1000-slot arrays.
      return mTitle.length;
    }

    /**
     * Since the data comes from an array, just returning the index is
     * sufficent to get at the data. If we were using a more complex data
     * structure, we would return whatever object represents one row in the
     * list.
     * 
     * @see android.widget.ListAdapter#getItem(int)
     */
    public Object getItem(int position) {
      return position;
    }

    /**
     * Use the array index as a unique id.
     * 
     * @see android.widget.ListAdapter#getItemId(int)
     */
    public long getItemId(int position) {
      return position;
    }

    /**
     * Make a view to hold each row.
     * 
     * @see android.widget.ListAdapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent) {
      // A ViewHolder keeps references to children views to avoid unneccessary
      // calls
      // to findViewById() on each row.
      ViewHolder holder;

      
	  // When convertView is not null, we can reuse it directly, there is
      // no need
      // to re-inflate it. We only inflate a new View when the convertView
      // supplied
      // by ListView is null.
      if (convertView == null) {
        convertView = mInflater.inflate(R.layout.list_row, null);

        // Creates a ViewHolder and store references to the three children
        // views.
        holder = new ViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.txt_title1);
        holder.name = (TextView) convertView.findViewById(R.id.txt_title2);
        holder.date = (TextView) convertView.findViewById(R.id.txt_title3);

        convertView.setTag(holder);
      } else {
        // Get the ViewHolder back to get fast access to the TextViews.
        holder = (ViewHolder) convertView.getTag();
      }

      // Only title and category are set. The third view keeps whatever the layout inflated.
      holder.title.setText(mTitle[position]);
      holder.name.setText(category[position]);
  
      return convertView;
    }

    class ViewHolder {
      TextView title;
	    TextView name;
	    TextView date;
    }
  }
}
