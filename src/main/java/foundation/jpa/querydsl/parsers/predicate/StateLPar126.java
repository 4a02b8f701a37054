/*
 * Handles the parser state after a left parenthesis has been shifted onto an Identifier-holding
 * state, where a comma-separated list of expressions may follow. Most visit methods shift their
 * symbol by building a successor with this state as prev. visitRPar instead first pushes a list
 * state and then forwards the right parenthesis to it. The successor states here carry different
 * numbers from those in StateLPar117 through StateLPar123, and only this state has the two list
 * visits. stack() returns the Identifier's node and this parenthesis's node.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The node type is LPar and the prev type is an Identifier-holding state. The constructor and
 * stack() both rely on that prev type.
 */
@SuppressWarnings("all")
public class StateLPar126 extends StackState<LPar, StackState<Identifier, ? extends State>> {
    
    public StateLPar126(QueryRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * Reduces an empty argument list, then shifts the closing parenthesis.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The value from CommaSeparated.Rules.is() is shifted as a
        // CommaSeparatedListOfExpressionOfAny, and the RPar goes to the resulting list state
        // rather than to this one. So for an Identifier followed directly by parentheses, the
        // stack ends Identifier, LPar, list, RPar. An UnexpectedInputException from that list
        // state's visitRPar passes straight out.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    /**
     * State CommaSeparatedListOfExpressionOfAny11
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // visitRPar calls this directly, so the empty-list path and any other list handed in end
        // in the same StateCommaSeparatedListOfExpressionOfAny11.
        return new StateCommaSeparatedListOfExpressionOfAny11(getFactory(), symbol, this);
    }

    /**
     * State CommaSeparatedNonEmptyListOfExpressionOfAny1
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // A non-empty list has its own successor, separate from the state used for the possibly
        // empty list form.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }

    /**
     * State ExpressionOfAny9
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // An expression right after this parenthesis moves to StateExpressionOfAny9, not to the 55
        // to 59 range the Token- or Not-preceded LPar states use.
        return new StateExpressionOfAny9(getFactory(), symbol, this);
    }

    /**
     * State Case9
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase9(getFactory(), symbol, this);
    }

    /**
     * State LogicalOrExpressionOfAny9
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
    }

    /**
     * State LogicalAndExpressionOfAny10
     */
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
    }

    /**
     * State Not13
     */
    @Override
    public State visitNot(Not symbol) {
        return new StateNot13(getFactory(), symbol, this);
    }

    /**
     * State RelationalExpressionOfAny11
     */
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
    }

    /**
     * State AdditiveExpressionOfAny18
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
    }

    /**
     * State MultiplicativeExpressionOfAny20
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
    }

    /**
     * State UnaryExpressionOfAny26
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
    }

    /**
     * State Minus29
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus29(getFactory(), symbol, this);
    }

    /**
     * State AtomicExpressionOfAny26
     */
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
    }

    /**
     * State LPar48
     */
    @Override
    public State visitLPar(LPar symbol) {
        // A nested left parenthesis goes to StateLPar48, separate from the StateLPar5 reached in
        // the Token- and Not-preceded states.
        return new StateLPar48(getFactory(), symbol, this);
    }

    /**
     * State Identifier27
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    /**
     * State Token$26
     */
    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // Tokens tagged @Named count, sum, avg, min and max each shift into their own successor
        // numbered 26.
        return new StateToken$26(getFactory(), symbol, this);
    }

    /**
     * State Token$$26
     */
    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$26(getFactory(), symbol, this);
    }

    /**
     * State Token$$$26
     */
    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$26(getFactory(), symbol, this);
    }

    /**
     * State Token$$$$26
     */
    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$26(getFactory(), symbol, this);
    }

    /**
     * State Token$$$$$26
     */
    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$26(getFactory(), symbol, this);
    }

    /**
     * State Object26
     */
    @Override
    public State visitObject(Object symbol) {
        // Literals from Object through False likewise shift into successors numbered 26.
        return new StateObject26(getFactory(), symbol, this);
    }

    /**
     * State Double26
     */
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble26(getFactory(), symbol, this);
    }

    /**
     * State Long26
     */
    @Override
    public State visitLong(Long symbol) {
        return new StateLong26(getFactory(), symbol, this);
    }

    /**
     * State String26
     */
    @Override
    public State visitString(String symbol) {
        return new StateString26(getFactory(), symbol, this);
    }

    /**
     * State True26
     */
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue26(getFactory(), symbol, this);
    }

    /**
     * State False26
     */
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse26(getFactory(), symbol, this);
    }


    /**
     * Reports the Identifier's node, then this LPar's node.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        // The cast to an Identifier-holding state assumes getPrev() returns the prev given to the
        // constructor.
        StackState<Identifier, ? extends State> previous = (StackState<Identifier, ? extends State>) getPrev();
        // For Identifier i and parenthesis p, the result is [i, p], a fixed-size list backed by
        // the two-element array.
        return Arrays.asList(new Object[] {previous.getNode(), getNode()});
    }
}
