/*
 * Launches each demo activity directly with Robolectric, wraps it in an App_Host, and checks what
 * its buttons produce. The JSON demo is checked through log lines, the file demo through a file
 * and a label, and the thread demo through a UDP echo. The helpers read results back from the log,
 * which is also echoed to standard output, and from each label's private textInfo field.
 */
package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drameto.Drameto_Demo.Json_Conversion.Demo_Json_Controller;
import com.drameto.Drameto_Demo.Read_Write.Demo_File_Controller;
import com.drameto.Drameto_Demo.Thread_Pool.Demo_Thread_Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.file.Files;

/** The JSON, file and UDP demos, each started by the system on its own (nothing in the app pushes them). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Demo_System_Start_Test {
    static App_Host start(Class<? extends Activity> demo) throws Exception {
        ShadowLog.stream = System.out;
        App_Host host = new App_Host();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before the first run.
        host.activities.add(Robolectric.buildActivity(demo).setup().get());
        host.run(0.2);
        host.png(demo.getSimpleName());
        return host;
    }

    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    static String text(Object label) {
        return ReflectionHelpers.getField(label, "textInfo");
    }

    @Test
    public void json_demo_turns_a_map_into_json_and_back() throws Exception {
        Demo_Json_Controller demo = (Demo_Json_Controller) start(Demo_Json_Controller.class).front();
        Demo_Grid_Test.tap(demo.string_btn);
        assertTrue(logged("\"name\": \"张三\""));
        // The pretty-printed JSON puts list items four spaces in and the closing bracket two
        // spaces in, so this matches the hobbies list nested one level inside the object.
        assertTrue(logged("\"hobbies\": [\n    \"篮球\",\n    \"音乐\",\n    \"阅读\"\n  ]"));
        Demo_Grid_Test.tap(demo.ditionary_btn);
        assertTrue(logged("ID: 123, 姓名: 张三"));
        assertTrue(logged("爱好: [篮球, 音乐, 阅读]"));
    }

    @Test
    public void file_demo_writes_then_reads_user_json() throws Exception {
        Demo_File_Controller demo = (Demo_File_Controller) start(Demo_File_Controller.class).front();
        File file = new File(demo.getFilesDir(), "user_json.json");
        Demo_Grid_Test.tap(demo.write_btn);
        String written = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(written.startsWith("文件字符串"));
        Demo_Grid_Test.tap(demo.read_btn);
        // The label must show exactly the bytes the write button stored, decoded as UTF-8.
        assertEquals(written, text(demo.label_a));
    }

    @Test
    public void thread_demo_echoes_on_loopback_while_its_server_runs() throws Exception {
        App_Host host = start(Demo_Thread_Controller.class);
        Demo_Thread_Controller demo = (Demo_Thread_Controller) host.front();
        Demo_Grid_Test.tap(demo.start_btn);
        Demo_Grid_Test.tap(demo.send_btn);
        // Polls at most 40 steps of run(0.05) for the echo reply to reach the label, stopping as
        // soon as it is no longer empty.
        for (int i = 0; i < 40 && text(demo.label_a).isEmpty(); i++) host.run(0.05);
        assertTrue(text(demo.label_a), text(demo.label_a).startsWith("Processed: 测试数据 "));
        Demo_Grid_Test.tap(demo.stop_btn);
        // the port is free again (the socket's close ends once its receiving thread has left receive)
        assertTrue(Link_Util.wait(host, () -> {
            try {
                // Binding port 8888 succeeds only once the demo's socket has let it go; a
                // SocketException means it is still held.
                new DatagramSocket(8888).close();
                return true;
            } catch (SocketException e) {
                return false;
            }
        }, 2));
    }
}
