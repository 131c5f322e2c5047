/*
 * Fetches one HTML page over HTTP into outputDir/fileName line by line. When a line holds both an
 * img tag and a usemap attribute, the first http URL on that line is downloaded into the same
 * directory and the line is rewritten to use the bare file name. download first deletes the files
 * listed in the output directory. hasError starts true and becomes false only once the server
 * answers 200. A later failure, in the page or in an image fetch, sets it back to true, and
 * callers read it through getHasError after download returns.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public final class HTMLResourceDownloader
{
    private String outputDir;
    private String url;
    private String fileName;
    private boolean hasError;
    public ArrayList<String> resourceUrls;

    public HTMLResourceDownloader(String url, String outputDir, String fileName)
    {
        this.hasError = true;
        this.url = url;
        this.outputDir = outputDir;
        this.fileName = fileName;
        resourceUrls = new ArrayList<String>();
    }

    private String localizeImages(String line)
    {
        if(line.contains("<img") && line.contains("usemap"))
        {
            int imgUrl = line.indexOf("http");

            if(imgUrl != -1)
            {
                int httpEnd = imgUrl;

                while(httpEnd < line.length() && line.charAt(httpEnd) != '\"')
                {
                    ++httpEnd;
                }

                String httpUrl = line.substring(imgUrl, httpEnd);
                downloadFile(httpUrl, this.outputDir + "/" + toLocal(httpUrl));
                line = line.replace(httpUrl, toLocal(httpUrl));
            }
        }

        return line;
    }

    /**
     * Copies the response body byte by byte into target, overwriting any existing file. On
     * IOException only the error flag is set and the trace printed, and the caller still rewrites
     * the line to the local name.
     */
    private void downloadFile(String url, String target)
    {
        BufferedOutputStream out = null;
        BufferedInputStream in = null;

		try
		{
            URLConnection con = (new URL(url)).openConnection();
            in = new BufferedInputStream(con.getInputStream());
            out = new BufferedOutputStream(new FileOutputStream(target));
            int i;

            while ((i = in.read()) != -1)
            {
                out.write(i);
            }

            out.flush();
            out.close();
            in.close();
		}
		catch (IOException e)
		{
            this.hasError = true;
            e.printStackTrace();
		}
	}

    private static String toLocal(String str)
    {
        int lastIndex = str.lastIndexOf('/');
        return str.substring(lastIndex + 1);
    }

    public final void download()
    {
        File dir = new File(this.outputDir);
        // If the directory cannot be made, isDirectory skips the cleanup, and the FileWriter below
        // then throws into the catch, which sets hasError.
        dir.mkdirs();

        try
        {
            if(dir.isDirectory())
            {
                String[] files = dir.list();

                for(int i = 0; i < files.length; ++i)
                {
                    File file = new File(dir, files[i]);
                    file.delete();
                }
            }

            // The output file is created before the request is sent, so a non-200 response still
            // leaves an empty file.
            PrintWriter writer = new PrintWriter(new FileWriter(this.outputDir + "/" + this.fileName));
            HttpURLConnection connection = (HttpURLConnection)(new URL(this.url)).openConnection();
            BufferedReader in = null;

            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                String line;
                // Cleared only here; an image failure inside localizeImages sets the flag again
                // while lines are still being written.
                this.hasError = false;

                in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                while((line = in.readLine()) != null)
                {
                    writer.println(this.localizeImages(line));
                }
            }
            else
            {
                this.hasError = true;
            }

            if(in != null)
            {
                in.close();
            }

            writer.close();
        }
        catch (Exception e)
        {
            this.hasError = true;
            e.printStackTrace();
        }

    }

    public final boolean getHasError()
    {
        return this.hasError;
    }
}
