package in.oblaro.cb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A criteria operator. Rows are seeded with the ids of OperatorEnum, and displayCode is the
 * enum name without its type prefix, in lower case (STRING_CONTAINS gives "contains").
 */
@Entity
@Table(name = "search_criteria_operator")
public class SearchCriteriaOperator implements Serializable {

    private Long id;

    private String displayCode;

    public SearchCriteriaOperator() {
    }

    /**
     * New rows draw from search_criteria_operator_seq, so it must not hand out an id that a seeded
     * OperatorEnum row already uses.
     */
    @SequenceGenerator(name = "generator", sequenceName = "search_criteria_operator_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    /**
     * Callers may set an OperatorEnum id to refer to an existing row without loading it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * For example "contains" for the STRING_CONTAINS row.
     */
    @Column(name = "displayCode", length = 255)
    public String getDisplayCode() {
        return this.displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }
}
