/*
 * Holds one session's six attributes as strings, each empty until set. Renders them as HTML table
 * cells, with the chosen target attribute moved to the last cell.
 */
package algorithm.classification;

public class sesiontrans
{
	/**
	 * obtenerEjemplosVi maps column indexes 0 to 5 onto these fields in this order.
	 */
	String tipoIP = "";
	String horario = "";
	String diaSemana = "";
	String duracion = "";
	String cantPet = "";
	String tamDescarga = "";

	public void setTipoIP(String tipo)
	{
		this.tipoIP = tipo;
	}

	public void setHorario(String franja)
	{
		this.horario = franja;
	}

	public void setDiaSemana(String dia)
	{
		this.diaSemana = dia;
	}

	public void setDuracion(String cuanto)
	{
		this.duracion = cuanto;
	}

	public void setCantPet(String cant)
	{
		this.cantPet = cant;
	}

	public void setTamDescarga(String tam)
	{
		this.tamDescarga = tam;
	}

	public String getTipoIP()
	{
		return this.tipoIP;
	}

	public String getHorario()
	{
		return this.horario;
	}

	public String getDiaSemana()
	{
		return this.diaSemana;
	}

	public String getDuracion()
	{
		return this.duracion;
	}

	public String getCantPet()
	{
		return this.cantPet;
	}

	public String getTamDescarga()
	{
		return this.tamDescarga;
	}

	/**
	 * Writes one td cell per field in field order, skipping the field whose display name equals
	 * ctarget, then appends that field as the final cell. With ctarget "Duration", the cells are
	 * IP type, schedule, week day, request amount, download size, then duration.
	 */
	public String toString(String ctarget)
	{
		String salida = "";
		// Matching is exact and case-sensitive against these display names.
		if (!ctarget.equals("Ip type"))
		{
			salida = salida + "\n <td> ";
			salida = salida + "\n        <div align='center'>";
			salida = salida + "\n         <span class='Estilo5'>";
			salida = salida + this.getTipoIP();
			salida = salida + "\n         </span>";
			salida = salida + "\n </div>";
			salida = salida + "</td> ";
		}
		if (!ctarget.equals("Schedule"))
		{
			salida = salida + "\n <td> ";
			salida = salida + "\n        <div align='center'>";
			salida = salida + "\n         <span class='Estilo5'>";
			salida = salida + this.getHorario();
			salida = salida + "\n         </span>";
			salida = salida + "\n </div>";
			salida = salida + "</td> ";
		}
		if (!ctarget.equals("Week day"))
		{
			salida = salida + "\n <td> ";
			salida = salida + "\n        <div align='center'>";
			salida = salida + "\n         <span class='Estilo5'>";
			salida = salida + this.getDiaSemana();
			salida = salida + "\n         </span>";
			salida = salida + "\n </div>";
			salida = salida + "</td> ";
		}
		if (!ctarget.equals("Duration"))
		{
			salida = salida + "\n <td> ";
			salida = salida + "\n        <div align='center'>";
			salida = salida + "\n         <span class='Estilo5'>";
			salida = salida + this.getDuracion();
			salida = salida + "\n         </span>";
			salida = salida + "\n </div>";
			salida = salida + "</td> ";
		}
		if (!ctarget.equals("Request amount"))
		{
			salida = salida + "\n <td> ";
			salida = salida + "\n        <div align='center'>";
			salida = salida + "\n         <span class='Estilo5'>";
			salida = salida + this.getCantPet();
			salida = salida + "\n         </span>";
			salida = salida + "\n </div>";
			salida = salida + "</td> ";
		}
		if (!ctarget.equals("Download size"))
		{
			salida = salida + "\n <td> ";
			salida = salida + "\n        <div align='center'>";
			salida = salida + "\n         <span class='Estilo5'>";
			salida = salida + this.getTamDescarga();
			salida = salida + "\n         </span>";
			salida = salida + "\n </div>";
			salida = salida + "</td> ";
		}
		// An empty ctarget skips this cell, leaving all six fields in order. A name that matches
		// no field still adds this cell with nothing inside it, for seven cells in all.
		if (!ctarget.equals(""))
		{
			salida = salida + "\n <td> ";
			salida = salida + "\n        <div align='center'>";
			salida = salida + "\n         <span class='Estilo5'>";

			// ctarget can equal at most one of these names, so at most one value goes into the
			// cell.
			if (ctarget.equals("Ip type"))
				salida = salida + this.getTipoIP();
			if (ctarget.equals("Schedule"))
				salida = salida + this.getHorario();
			if (ctarget.equals("Week day"))
				salida = salida + this.getDiaSemana();
			if (ctarget.equals("Duration"))
				salida = salida + this.getDuracion();
			if (ctarget.equals("Request amount"))
				salida = salida + this.getCantPet();
			if (ctarget.equals("Download size"))
				salida = salida + this.getTamDescarga();

			salida = salida + "\n         </span>";
			salida = salida + "\n </div>";
			salida = salida + "</td> ";
		}

		return salida;
	}
}
