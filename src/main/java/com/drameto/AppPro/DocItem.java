/*
 * Plain holder for one document entry: its index, name, check flag and full location string.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.Share_Utils.NSObject;

public class DocItem extends NSObject
{
    public int doc_index;
    public String doc_name;
    public Boolean doc_check;
    public String full_doc_url;
}
