package com.util.updown;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

/**
 * 该类是文件读/写类
 */
public class FileAccessI implements Serializable
{

	RandomAccessFile oSavedFile;//随机访问文件类

	long nPos;
	
	/**
	 * 测试函数
	 * @throws IOException 
	 */
	public FileAccessI() throws IOException{
		this("",0);
	}

	/**
	 *构造方法 
	 * @throws IOException 
	 */
	public FileAccessI(String sName,long nPos) throws IOException
	{
		// "rw" creates the file if it is missing. Seeking past the end does not change the length
		// until a write.
		oSavedFile = new RandomAccessFile(sName, "rw");
		this.nPos = nPos;
		//定位文件指针到nPos位臵
		oSavedFile.seek(nPos);
	}
	public synchronized int write(byte[] b,int nStart, int nLen)
	{
		// Returns nLen on success or -1 after an IOException, never a partial count.
		int n = -1;
		try
		{
			oSavedFile.write(b, nStart, nLen);
			n = nLen;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return n;
	}
	public synchronized Detail getContent(long nstart)
	{
		Detail detail = new Detail();
		// Reads at most 102400 bytes (1024 * 100) per call. length is -1 at end of file and stays
		// 0 if the read fails.
		detail.b=new byte[1024 * 100];
		try
		{
			// The pointer that write uses is put back afterwards, so the next write continues
			// where the last write ended.
			long nWritePos = oSavedFile.getFilePointer();
			try
			{
				oSavedFile.seek(nstart);
				detail.length = oSavedFile.read(detail.b);
			}
			finally
			{
				oSavedFile.seek(nWritePos);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();

		}
		return detail;
	}
	
	
	/**
	 * 获得已下载文件的长度，用于定位缓冲区线程的读取位置
	 * @return
	 */
	public long getFileLength()
	{
		// Returns 0 if the length cannot be read.
		Long length=0L;
		try
		{
			length=oSavedFile.length();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return length;
	}
	
	public class Detail {
		public byte b[];
		public int length=0;
	}

}
