/*
 * Appends timestamped text to log files under a dianda subfolder of external storage, only when
 * Constant.isDebug is true. The two wrappers each pick a fixed folder and file name.
 */
package com.milato.ddmall.utils;

import android.os.Environment;
import android.util.Log;

import com.milato.ddmall.constant.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

	public static  String saveCrash(String context){
		return saveFile("crash","crash.log",context);
	}
	public static  String saveContext(String context){
		return saveFile("sss","token.log",context);
	}

	/**
	 * 将字符串追加保存到文件中，文件在sd卡的 dianda/子目录 下，仅在调试模式下保存
	 * @param path 子目录名称
	 * @param filename 文件名称
	 * @param str 需要保存到文件中的字符串
	 * @return 保存成功时返回文件名称，否则返回 null
	 */
	public static  String saveFile(String path,String filename,String str){
		// Returns null without writing in release builds or when no file name is given.
		if(!Constant.isDebug || filename==null || filename.equals("")) return null;

		//需要处理文件时间 
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		System.currentTimeMillis();
		String time = df.format(new Date());//new Date()为获取当前系统时间
		// Each entry is the timestamp line followed by the text as given; no newline is added
		// after the text.
		time += "\n";

		//首先判断sd卡是否存在
		boolean sdExit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(sdExit ){
			try {
				File parent = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"dianda"+File.separator+path);
				Log.i("CrashHandler", parent.toString());
				if(!parent.exists()){
					parent.mkdirs();
				}
				File f = new File(parent, filename);
				if (!f.exists()) {
					f.createNewFile();
				}
				// Opens the file in append mode so earlier entries are kept.
				FileOutputStream fos = new FileOutputStream(f,true);
				try {
					//写入要保存的时间
					fos.write(time.getBytes());
					//写入要保存的字符串
					fos.write(str.getBytes());
				} finally {
					fos.close();//关闭打开的文件
				}
				// Returns the bare file name, not the full path; unmounted storage or an I/O error
				// gives null.
				return filename;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
