/*
 * Finds, for each reducer key, the month whose amounts add up to the highest total, and emits
 * "key,month" with that total. Each incoming map gives one month and amount, which are summed in a
 * field table that is reset on every call. A second pass then picks the largest total.
 */
package reducer;

import java.io.IOException;
import java.util.Hashtable;

import org.apache.hadoop.io.FloatWritable;
import org.apache.hadoop.io.MapWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class SimpleReducer extends Reducer<Text, MapWritable, Text, FloatWritable> {

    private FloatWritable result = new FloatWritable();
    private Hashtable<String, Float> meses = new Hashtable<String, Float>();

    @Override
    public void reduce(Text key, Iterable<MapWritable> values, Context context)
            throws IOException, InterruptedException {

        // Totals are kept per key, so start each call empty.
        meses.clear();
        // Sum the amounts for each month.
        for (MapWritable mes : values) {
            // Only the first entry of each map is read; any other entries are ignored.
            String k = mes.keySet().toArray()[0].toString();
            // A value whose text isn't a number makes this throw NumberFormatException.
            float monto = Float.valueOf(mes.get(new Text(k)).toString());
            if (meses.containsKey(k))
                meses.put(k, meses.get(k) + monto);
            else
                meses.put(k, monto);
        }
        // Pick the month with the highest total.
        String month = "Feb";
        // Because max starts at zero, if there are no values or every total is zero or negative,
        // the output is "key,Feb" with 0.
        float max = 0;
        for (String k : meses.keySet()) {
            // Strict comparison means a tie keeps whichever month the table's iteration reached
            // first.
            if (meses.get(k) > max) {
                month = k;
                max = meses.get(k);
            }
        }

        result.set(max);
        Text anyomes = new Text(key + "," + month);
        context.write(anyomes, result);
    }
}
