/*
 * Parses a stored configuration string into two integer flags, GDOpen and GGType, which the rest
 * of the program reads through one shared instance. init must run first with a Context so
 * preferences can be read; until then both getters return 0.
 */
package com.a.plkfflkuss;

import android.content.Context;
import android.util.Log;

import com.a.util.SPUtil;

public class ChggTakeValueDeal {
	public static ChggTakeValueDeal instance;
	Context context;
	public int GDOpen=0;
	public int GGType=0;
	
	public static ChggTakeValueDeal getInstance(){
		if(instance==null){
			instance=new ChggTakeValueDeal();
		}
		
		return instance;
	}
	public void init(Context context1){
		System.out.println("====处理广告值====");
		String realNum=SPUtil.getValue(context1, "realNum", "0");
		// 从realNum中取GD和GG后面的一位数字
		Printlog( ",realNum:" + realNum);
		context=context1;

		// Takes the one character right after the first "GD" and parses it. For realNum "GD1GG3",
		// GDOpen becomes 1 and GGType becomes 3. A non-digit there throws NumberFormatException,
		// and a marker at the very end throws StringIndexOutOfBoundsException. An absent marker
		// leaves the field at its earlier value.
		int gdIndex=realNum.indexOf("GD");
		if(gdIndex!=-1){
			String GDOpen_Str=realNum.substring(gdIndex+2,gdIndex+3);
			GDOpen=Integer.valueOf(GDOpen_Str);
			Printlog(gdIndex+",GDOpen:"+GDOpen);
		}
		int ggIndex=realNum.indexOf("GG");
		if(ggIndex!=-1){
			String GGType_Str=realNum.substring(ggIndex+2,ggIndex+3);
			GGType=Integer.valueOf(GGType_Str);

			Printlog(ggIndex+",GGType:"+GGType);
		}

	}
	/**
	 * Returns how many digits lead the string: the index of the first non-digit, or the full
	 * length if every character is a digit. So "12ab" gives 2 and "123" gives 3, while an empty
	 * string gives 1.
	 */
	public int getUmNumeLen(String str){
		int n=0;
		String[] digits={"0","1","2","3","4","5","6","7","8","9"};
		
		for(int i=0;i<str.length();i++){
			String ti=str.substring(i, i+1);
			boolean isCheck=false;
			n=i;
			
			for(int j1=0;j1<digits.length;j1++){// 判断当前字符是否为数字
					if(ti.equals(digits[j1])){
						isCheck=true;
						break;
					}
			}
			
			if(!isCheck){
				return n;
			}
			
		}
		
		n=n+1;
		return n;
	}
	public int getGGType(){
		return GGType;
	}

	public int getGDOpen(){
		return GDOpen;
	}
	
	public void Printlog(String msg) {
		Log.i("print", msg);
	}
	
}
