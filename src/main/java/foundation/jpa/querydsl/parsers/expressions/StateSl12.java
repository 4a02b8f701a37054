/*
 * This parse state sits after an expression and an Sl symbol and waits for the right-hand operand.
 * It reduces nothing: each visit builds one successor state that holds the new symbol and links
 * back here, and returns it. Plain tokens (minus, parenthesis, identifier, the five aggregate
 * tokens, literals) begin the operand. The unary and atomic expression visits are where an operand
 * built on top of this state is returned to it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic parameters fix the layout: an Sl node on top of a state that holds an expression.
 */
public class StateSl12 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    public StateSl12(SelectRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }


    

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
         // The successor keeps this state as its predecessor, so the expression, the Sl and the
         // operand all stay reachable from it.
         return new StateUnaryExpressionOfAny168(getFactory(),symbol,this);
    }
    

    @Override
    public State visitMinus(Minus symbol) {
         // A leading minus is shifted rather than rejected, so the operand after the Sl may be
         // negated.
         return new StateMinus71(getFactory(),symbol,this);
    }
    

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
         // An atomic operand handed back here gets its own successor, separate from the unary path
         // above.
         return new StateAtomicExpressionOfAny61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitLPar(LPar symbol) {
         // A left parenthesis opens a nested operand; its contents are parsed from the returned
         // state.
         return new StateLPar92(getFactory(),symbol,this);
    }
    

    @Override
    public State visitIdentifier(Identifier symbol) {
         return new StateIdentifier64(getFactory(),symbol,this);
    }
    

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
         return new StateToken$$61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
         return new StateToken$$$61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
         return new StateToken$$$$61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
         return new StateToken$$$$$61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
         return new StateToken$$$$$$61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitObject(Object symbol) {
         // Literals branch by Java class: Object, Double, Long, String, True and False each map to
         // a distinct successor state.
         return new StateObject61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitDouble(Double symbol) {
         return new StateDouble61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitLong(Long symbol) {
         return new StateLong61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitString(String symbol) {
         return new StateString61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitTrue(True symbol) {
         return new StateTrue61(getFactory(),symbol,this);
    }
    

    @Override
    public State visitFalse(False symbol) {
         return new StateFalse61(getFactory(),symbol,this);
    }
    
    /**
     * Returns the expression below and the Sl symbol, in stack order.
     */
    public List<Object> stack() {
        // The unchecked cast is backed by the constructor's parameter type, which only allows an
        // expression-holding state as prev.
        final var p1 = (StackState<Expression<?>, ? extends State>)getPrev();
        return Arrays.asList(p1.getNode(),this.getNode());
    }
}
