/*
 * Configures and runs a MapReduce job over comma-separated lines of year, month and amount. The
 * mapper keys each record by year and wraps month and amount in a one-entry map for SimpleReducer,
 * whose output values are floats.
 */
package reducer;

import java.io.IOException;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.FloatWritable;
import org.apache.hadoop.io.MapWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;

public class SimpleDriver {

    public static class SimpleMapper extends Mapper<Object, Text, Text, MapWritable> {

        @Override
        public void map(Object key, Text value, Context context)
                throws IOException, InterruptedException {
            // Each line is year,month,amount.
            String[] f = value.toString().split(",");
            MapWritable mes = new MapWritable();
            mes.put(new Text(f[1]), new Text(f[2]));
            context.write(new Text(f[0]), mes);
        }
    }

    public static void main(String[] args) throws Exception {
        Job job = Job.getInstance();
        job.setJarByClass(SimpleDriver.class);
        job.setMapperClass(SimpleMapper.class);
        job.setReducerClass(SimpleReducer.class);
        // Map values differ from the final FloatWritable values, so they are set separately; the
        // map key class falls back to Text.
        job.setMapOutputValueClass(MapWritable.class);
        job.setOutputKeyClass(Text.class);
        job.setOutputValueClass(FloatWritable.class);
        FileInputFormat.addInputPath(job, new Path(args[0]));
        FileOutputFormat.setOutputPath(job, new Path(args[1]));
        if (!job.waitForCompletion(true))
            System.exit(1);
    }
}
