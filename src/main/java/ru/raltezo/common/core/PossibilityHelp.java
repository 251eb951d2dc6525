package ru.raltezo.common.core;

import java.util.List;

//необходимо для вставки классов на которые имеются BNF документы, в системные уведомления
public interface PossibilityHelp {
	//Параметр masterKey в URL BNF.
	String getMasterKey();

	//Пулл классов, которые могут воспользоваться возможностью открыть BNF документ автоматически введя в
	//в назначении нужные поля и значения из самого класса.
	//С полным путем, например: "ru.branerix.ws.objects.infobase.entities.SystemInformationUI"
	List<String> getListValidClasses();

}
