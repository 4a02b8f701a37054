/*
 * Acts as one parser state, reached when a left parenthesis is shifted on top of a state holding a
 * Token. Each visit method shifts the incoming symbol by building its successor with this state as
 * prev, so the prev links form the parse stack, and passes getFactory() on unchanged. Only the
 * ExpressionOfAny successor, StateExpressionOfAny55, belongs to this state alone; the other
 * successors are the same ones StateLPar118, StateLPar119 and StateLPar123 choose. stack() returns
 * the symbols held by this state and its prev.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The node type is fixed to LPar and the prev type to a Token-holding state, and stack() casts
 * getPrev() back to that second type.
 */
@SuppressWarnings("all")
public class StateLPar117 extends StackState<LPar, StackState<Token, ? extends State>> {
    
    /**
     * The signature admits only a Token-holding prev, which is the entry this left parenthesis was
     * shifted onto.
     */
    public StateLPar117(QueryRules factory, LPar node, StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * State ExpressionOfAny55
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A complete expression after the parenthesis moves to StateExpressionOfAny55, and through
        // prev links it still reaches the LPar and, below it, the Token, in that order.
        return new StateExpressionOfAny55(getFactory(), symbol, this);
    }

    /**
     * State Case3
     */
    @Override
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    /**
     * State LogicalOrExpressionOfAny3
     */
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State LogicalAndExpressionOfAny3
     */
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State Not4
     */
    @Override
    public State visitNot(Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    /**
     * State RelationalExpressionOfAny3
     */
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State AdditiveExpressionOfAny3
     */
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State MultiplicativeExpressionOfAny3
     */
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    /**
     * State UnaryExpressionOfAny4
     */
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * State Minus5
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    /**
     * State AtomicExpressionOfAny4
     */
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * State LPar5
     */
    @Override
    public State visitLPar(LPar symbol) {
        // A nested left parenthesis shifts into StateLPar5 with this state as prev, so the input
        // Token, LPar, LPar leaves two LPar entries stacked.
        return new StateLPar5(getFactory(), symbol, this);
    }

    /**
     * State Identifier4
     */
    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    /**
     * State Token$4
     */
    @Override
    public State visitToken$(@Named("count") Token symbol) {
        // The five Token visits carry @Named tags count, sum, avg, min and max, and each one
        // routes to its own successor numbered 4.
        return new StateToken$4(getFactory(), symbol, this);
    }

    /**
     * State Token$$4
     */
    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    /**
     * State Token$$$4
     */
    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    /**
     * State Token$$$$4
     */
    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    /**
     * State Token$$$$$4
     */
    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    /**
     * State Object4
     */
    @Override
    public State visitObject(Object symbol) {
        // Literal symbols, from Object through False, each shift into a dedicated successor that
        // holds the literal as its node.
        return new StateObject4(getFactory(), symbol, this);
    }

    /**
     * State Double4
     */
    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    /**
     * State Long4
     */
    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    /**
     * State String4
     */
    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    /**
     * State True4
     */
    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    /**
     * State False4
     */
    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }


    /**
     * Lists the nodes of the top two stack entries, deeper entry first.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        // The unchecked cast assumes getPrev() returns the Token-holding state given to the
        // constructor.
        StackState<Token, ? extends State> previous = (StackState<Token, ? extends State>) getPrev();
        // With Token t under left parenthesis p, the result is [t, p]. Arrays.asList over the
        // array yields a fixed-size list, so add or remove calls on it throw.
        return Arrays.asList(new Object[] {previous.getNode(), getNode()});
    }
}
